package ZENDALIN.konfigurator4;

/**
 * The starter module. It declares no process globals and runs no service code.
 */
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
