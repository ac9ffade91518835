// Stand-in for XPopup's PopupInfo (com.lxj:xpopup, not served): a popup's settings, under the field
// names the code sets (a: back press and outside touch dismiss it, b: the screen behind is dimmed);
// null keeps the default, true.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean a;
    public Boolean b;
}
