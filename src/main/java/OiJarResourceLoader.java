import java.util.ResourceBundle;

public class OiJarResourceLoader {
	// The query jar's own strings, from OiJarResources.properties
	public static String getString(String key) {
		return ResourceBundle.getBundle("OiJarResources").getString(key);
	}
}
