package com.lanvebex.vplmradedictionaryinterfaces;

/*
 * Same contract as IVPLMRADEDictionaryIdentifierSet, kept as its own type.
 * 
 */

public interface IVPLMRADEDictionaryUnique extends IVPLMRADEDictionaryIdentifierSet {
	

}
