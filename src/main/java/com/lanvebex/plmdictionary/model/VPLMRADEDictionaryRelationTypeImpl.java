/*
 * Marks types of kind "Relation"; newType builds it, and it adds no behaviour to the plain type.
 */
package com.lanvebex.plmdictionary.model;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryRelationType;

public class VPLMRADEDictionaryRelationTypeImpl extends VPLMRADEDictionaryTypeImpl implements IVPLMRADEDictionaryRelationType {

	VPLMRADEDictionaryRelationTypeImpl(String in_name) {
		super(in_name);
	}//constructor

}//class
