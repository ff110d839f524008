/*
 * Holds one enumerator of an enum, identified only by its name, plus any free properties it
 * carries.
 */
package com.lanvebex.plmdictionary.model;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryEnumerator;

public class VPLMRADEDictionaryEnumeratorImpl extends VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryEnumerator {

	VPLMRADEDictionaryEnumeratorImpl(String in_name) {
		super(in_name);
	}//constructor

}//class
