/*
 * Single callback for player events: an event name, an integer detail and an error flag.
 */
package app.player2;

import player.Player;

public interface PlayerEventListener {
    void onEvent(Player player, String what, int extra, boolean isError);
}
