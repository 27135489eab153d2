/*
 * Builds a b4xset and runs its _initialize before returning it, so _add and _contains work at
 * once.
 */
package ZENDALIN.konfigurator4;

import anywheresoftware.b4a.BA;

public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
public static ZENDALIN.konfigurator4.b4xset  _createset(BA _ba) throws Exception{
ZENDALIN.konfigurator4.b4xset _set = null;
_set = new ZENDALIN.konfigurator4.b4xset();
_set._initialize(_ba);
return _set;
}
}
