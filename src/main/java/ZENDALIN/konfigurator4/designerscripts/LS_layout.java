/*
 * Sets a layout scale rate of 0.3, then scales every view in the props map; the other parameters
 * go unused.
 */
package ZENDALIN.konfigurator4.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout {
public static void LS_general(BA ba, View view, LayoutValues lv,
  Map extras, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props,
  int width, int height, float scale) throws Exception {
// Set before scaleAll so that call scales with this rate.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
}
}
