/*
 * Health module API; it adds no members to the fragment provider interface.
 */
package module.api;

import app.provider.FragmentProvider;

public interface HealthModuleApi extends FragmentProvider {
}
