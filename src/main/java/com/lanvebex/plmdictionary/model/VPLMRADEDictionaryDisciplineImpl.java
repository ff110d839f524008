/*
 * Holds a discipline's name, properties and the name of the type it refers to. Both names are kept
 * exactly as given, and nothing checks them against the dictionary's types.
 */
package com.lanvebex.plmdictionary.model;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryDiscipline;

public class VPLMRADEDictionaryDisciplineImpl extends VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryDiscipline {

	String _referencedTypeName;

	//------------------------------
	VPLMRADEDictionaryDisciplineImpl(String in_name, String in_referencedTypeName) {
		super(in_name);
		_referencedTypeName = in_referencedTypeName;
	}//constructor

	public String getReferencedTypeName() {
		return _referencedTypeName;
	}

}//class
