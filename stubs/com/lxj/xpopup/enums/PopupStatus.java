// Stand-in for XPopup's PopupStatus (com.lxj:xpopup, not served): whether a popup is on screen.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    /**
     * XPopup's enum also has Show and Dismissing, which mark animations in progress; here Showing
     * covers the whole time the popup is on screen.
     */
    Showing, Dismiss
}
