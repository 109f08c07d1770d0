import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;

// Does the installer's part: loads the query named by the first argument,
// hands it the other arguments Name=value as inputs and prints the result.
public class RunQuery {
	public static void main(String[] args) throws Exception {
		OiilQuery query = (OiilQuery)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		Vector inputs = new Vector();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			inputs.addElement(new OiilActionInputElement(args[i].substring(0, eq), args[i].substring(eq + 1)));
		}
		try {
			System.out.println(query.performQuery(inputs));
		}
		catch (Exception e1) {
			System.out.println(e1.toString());
		}
	}
}
