package ui;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleUtils {

	public LocaleUtils() {
	}

	/**
	 * configuration2 takes configuration1's locale list and legacy locale field only when the
	 * Objects.equals call on the two lists returns false.
	 */
	public static void copyLocale(Configuration configuration, Configuration configuration1, Configuration configuration2) {
		LocaleList localelist = configuration.getLocales();
		LocaleList localelist1 = configuration1.getLocales();
		if (!java.util.Objects.equals(localelist1, localelist)) {
			configuration2.setLocales(localelist1);
			configuration2.locale = configuration1.locale;
		}
 	}

	public static void setDefaultLocales(LocaleListCompat localelistcompat) {
		// Converts between the compat and platform lists by round-tripping through language tags.
		// setDefault changes the default for the whole process.
		LocaleList localelist = LocaleList.forLanguageTags(localelistcompat.toLanguageTags());
		LocaleList.setDefault(localelist);
	}

	public static void setLocales(Configuration configuration, LocaleListCompat localelistcompat) {
		LocaleList localelist = LocaleList.forLanguageTags(localelistcompat.toLanguageTags());
		configuration.setLocales(localelist);
	}

	/**
	 * Converts the platform list back through language tags.
	 */
	public static LocaleListCompat getLocales(Configuration configuration) {
		return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
	}
}
