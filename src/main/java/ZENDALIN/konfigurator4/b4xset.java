package ZENDALIN.konfigurator4;

import anywheresoftware.b4a.BA;

/**
 * A set of keys; adding a key that is already there changes nothing.
 */
public class b4xset {
public java.util.LinkedHashSet<Object> _keys = null;
public String  _initialize(BA _ba) throws Exception{
_keys = new java.util.LinkedHashSet<Object>();
return "";
}
public String  _add(Object _key) throws Exception{
_keys.add(_key);
return "";
}
public boolean  _contains(Object _key) throws Exception{
return _keys.contains(_key);
}
}
