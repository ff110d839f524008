package com.lanvebex.vplmradedictionaryinterfaces;

/**
 * The customization of an enumerator
 *
 */
public interface IVPLMRADEDictionaryEnumerator extends IVPLMRADEDictionaryBaseObject {

	
	//-- for basic feature, no customization yet.
}
