/*
 * Converts locale lists between the platform LocaleList and LocaleListCompat by a round trip
 * through language-tag strings. The lists are read from or written to a Configuration, or set as
 * the process default.
 */
package ui;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleUtils {

	public LocaleUtils() {
	}

	/**
	 * target takes change's locale list and legacy locale field only when the
	 * Objects.equals call on the two lists returns false.
	 */
	public static void copyLocale(Configuration base, Configuration change, Configuration target) {
		LocaleList baseLocales = base.getLocales();
		LocaleList changeLocales = change.getLocales();
		if (!java.util.Objects.equals(changeLocales, baseLocales)) {
			target.setLocales(changeLocales);
			target.locale = change.locale;
		}
 	}

	public static void setDefaultLocales(LocaleListCompat locales) {
		LocaleList localeList = LocaleList.forLanguageTags(locales.toLanguageTags());
		// This replaces the default locale list for the whole process, not just for one
		// Configuration.
		LocaleList.setDefault(localeList);
	}

	public static void setLocales(Configuration configuration, LocaleListCompat locales) {
		LocaleList localeList = LocaleList.forLanguageTags(locales.toLanguageTags());
		configuration.setLocales(localeList);
	}

	public static LocaleListCompat getLocales(Configuration configuration) {
		// Builds a new compat list by parsing the tag string, such as "en-US,fr", taken from the
		// configuration.
		return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
	}
}
