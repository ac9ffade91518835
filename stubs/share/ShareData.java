// Stand-in for the share library's ShareData, the type of the class that sets sharing up.
package share;

public interface ShareData {
}
