/*
 * Stand-in for the subway screen, a screen of another program that is not part of this one. Like
 * the Go stand-in, it only shows the number it was opened with.
 */
package com.privelor.subwaygo;

import com.privelor.ideago.UserManualWnd;

public class UserManualW5 extends UserManualWnd {
}
