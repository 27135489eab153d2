package ZENDALIN.konfigurator4;

/**
 * The HttpUtils2 service module. The project makes no HTTP request, so it declares no process
 * globals.
 */
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
}
