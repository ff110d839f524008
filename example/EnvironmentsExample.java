/*
 * Builds two environments in one factory's dictionary, writes them to target/environments.xml,
 * then points a fresh factory at that file through a system property and prints each environment
 * it reads back with its authoring and usable modeler names.
 */
import java.util.Arrays;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionary;
import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryEnvironment;
import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryFactory;

/**
 * Creates two environments, saves them, and prints what a new factory reads back.
 */
public class EnvironmentsExample {

	public static void main(String[] args) throws Exception {
		IVPLMRADEDictionary dictionary = VPLMRADEDictionaryFactory.createInstance().getDictionary();
		// "Design" authors BaseCore and uses BaseProduct, while "Review" authors nothing and uses
		// both.
		dictionary.createEnvironment("Design", Arrays.asList("BaseCore"), Arrays.asList("BaseProduct"));
		dictionary.createEnvironment("Review", Arrays.asList(), Arrays.asList("BaseCore", "BaseProduct"));
		dictionary.saveEnvironments("target/environments.xml");

		// The property is set only after saving and before the second createInstance, so only that
		// second factory can see the file.
		System.setProperty("vplmrade.environments", "target/environments.xml");
		for (Object object : VPLMRADEDictionaryFactory.createInstance().getDictionary().getEnvironments()) {
			// getEnvironments returns a raw list, hence the cast.
			IVPLMRADEDictionaryEnvironment environment = (IVPLMRADEDictionaryEnvironment) object;
			System.out.println(environment.getName() + ": authoring " + environment.getAuthoringModelersName()
					+ ", usable " + environment.getUsableModelersName());
		}
	}

}//class
