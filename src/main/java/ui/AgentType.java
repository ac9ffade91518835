/*
 * Holds the single constant APP; no other scope can be chosen.
 */
package ui;

/**
 * What an analytics session is counted for: the whole app.
 */
public enum AgentType {
    APP
}
