/*
 * Marks types of kind "Path"; newType builds it, and it adds no behaviour of its own.
 */
package com.lanvebex.plmdictionary.model;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryPathType;

public class VPLMRADEDictionaryPathTypeImpl extends VPLMRADEDictionaryTypeImpl implements IVPLMRADEDictionaryPathType {

	VPLMRADEDictionaryPathTypeImpl(String in_name) {
		super(in_name);
	}//constructor

}//class
