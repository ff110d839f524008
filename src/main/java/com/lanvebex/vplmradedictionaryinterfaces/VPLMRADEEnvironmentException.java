/*
 * Subtype of the dictionary exception, declared by IVPLMRADEDictionary.createEnvironment. Callers
 * can catch environment failures apart from other dictionary errors, or catch both through the
 * base type.
 */
package com.lanvebex.vplmradedictionaryinterfaces;

public class VPLMRADEEnvironmentException extends VPLMRADEDictionaryException {
	
	//--------------------------------------------------------------------
	public VPLMRADEEnvironmentException (){
		super();
	}//constructor
	
	//--------------------------------------------------------------------
	public VPLMRADEEnvironmentException (String in_errorMessage){
		super(in_errorMessage);
	}//constructor
		
	public VPLMRADEEnvironmentException(String in_errorMessage, Throwable cause){
		// Builds the message the same way as the base class: "msg\ncause: " plus cause.toString();
		// the Throwable is not kept for getCause().
		super(in_errorMessage + "\ncause: " + cause.toString() );
	}//constructor
	
	//--------------------------------------------------------------------
	public VPLMRADEEnvironmentException(Throwable cause){
		super("\ncause: " + cause.toString() );
	}//constructor
	
}//class
