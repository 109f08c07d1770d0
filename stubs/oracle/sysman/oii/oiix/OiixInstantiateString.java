// Stand-in for Oracle Universal Installer's string helper: replaces each variable in a string with its value.
package oracle.sysman.oii.oiix;

public class OiixInstantiateString {
    public static String processString(String s, String[] variables, String[] values) {
        for (int i = 0; i < variables.length; i++) {
            s = s.replace(variables[i], values[i]);
        }
        return s;
    }
}
