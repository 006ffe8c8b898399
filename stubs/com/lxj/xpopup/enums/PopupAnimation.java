// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the animations a popup can be given.
package com.lxj.xpopup.enums;

/**
 * Only NoAnimation exists here; XPopup defines many animations.
 */
public enum PopupAnimation {
    NoAnimation
}
