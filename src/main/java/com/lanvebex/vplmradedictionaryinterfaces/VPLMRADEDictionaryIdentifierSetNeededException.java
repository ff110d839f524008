/*
 * Dictionary exception that can carry the customizable type missing its identifier set. Only the
 * constructor taking a type stores it, and getTypeMissingIdSet returns it to whoever catches the
 * exception.
 */
package com.lanvebex.vplmradedictionaryinterfaces;

public class VPLMRADEDictionaryIdentifierSetNeededException extends VPLMRADEDictionaryException {

	/**
	 * Stays null for every constructor except the one taking a type, so callers of
	 * getTypeMissingIdSet must handle null.
	 */
	private IVPLMRADEDictionaryType _typeMissingIdSet=null;
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryIdentifierSetNeededException(){
		super();
	}//constructor
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryIdentifierSetNeededException(IVPLMRADEDictionaryType in_typeMissingIdSet){
		// No message is set here, so getMessage() returns null and the type is the only payload.
		super();
		_typeMissingIdSet=in_typeMissingIdSet;
	}//constructor
	
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryIdentifierSetNeededException (String in_errorMessage){
		super(in_errorMessage);
	}//constructor
		
	public VPLMRADEDictionaryIdentifierSetNeededException(String in_errorMessage, Throwable cause){
		super(in_errorMessage + "\ncause: " + cause.toString() );
	}//constructor
	
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryIdentifierSetNeededException(Throwable cause){
		// The message starts with a line break, e.g. "\ncause: java.lang.IllegalStateException:
		// x"; the cause itself is not chained.
		super("\ncause: " + cause.toString() );
	}//constructor
	
	//--------------------------------------------------------------------
	public IVPLMRADEDictionaryType getTypeMissingIdSet(){
		return _typeMissingIdSet;
	}//getTypeMissingIdSet
	
}//class
