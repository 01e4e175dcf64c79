/*
 * Supplies the key suffix and English text that LanguageProvider writes for a creative tab.
 */
package com.dorrira.whc.data;

public interface ICreativeTabData {
    String getLocalizedName();
    String getUnlocalizedName();
}
