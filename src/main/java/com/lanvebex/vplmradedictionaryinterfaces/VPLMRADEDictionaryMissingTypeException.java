/*
 * Dictionary exception that may name a customizable type found missing. The constructor taking a
 * type records it and getMissingType returns it; the message and cause constructors leave it null
 * and only build the message text.
 */
package com.lanvebex.vplmradedictionaryinterfaces;

public class VPLMRADEDictionaryMissingTypeException extends VPLMRADEDictionaryException {

	/**
	 * Null unless set by the constructor taking a type; getMissingType returns it unchanged.
	 */
	private IVPLMRADEDictionaryType _missingType=null;
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryMissingTypeException(){
		super();
	}//constructor
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryMissingTypeException(IVPLMRADEDictionaryType in_missingType){
		// The message stays null here, so catchers should read getMissingType() rather than
		// getMessage().
		super();
		_missingType=in_missingType;
	}//constructor
	
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryMissingTypeException (String in_errorMessage){
		super(in_errorMessage);
	}//constructor
		
	public VPLMRADEDictionaryMissingTypeException(String in_errorMessage, Throwable cause){
		// Appends cause.toString() after a "\ncause: " line; getCause() is not set, and a null
		// cause throws NullPointerException.
		super(in_errorMessage + "\ncause: " + cause.toString() );
	}//constructor
	
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryMissingTypeException(Throwable cause){
		super("\ncause: " + cause.toString() );
	}//constructor
	
	//--------------------------------------------------------------------
	public IVPLMRADEDictionaryType getMissingType(){
		return _missingType;
	}//getMissingType
	
}//class
