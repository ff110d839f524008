/*
 * Checked exception thrown across the dictionary interfaces. The constructors that take a cause
 * add cause.toString() to the message text instead of chaining it, so getCause() stays null.
 */
package com.lanvebex.vplmradedictionaryinterfaces;

public class VPLMRADEDictionaryException extends Exception {
	
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryException (){
		super();
	}//constructor
	
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryException (String in_errorMessage){
		super(in_errorMessage);
	}//constructor
		
	public VPLMRADEDictionaryException(String in_errorMessage, Throwable cause){
		// With message "bad" and cause new IOException("x"), the text becomes "bad\ncause:
		// java.io.IOException: x"; a null cause throws NullPointerException here.
		super(in_errorMessage + "\ncause: " + cause.toString() );
	}//constructor
	
	//--------------------------------------------------------------------
	public VPLMRADEDictionaryException(Throwable cause){
		super("\ncause: " + cause.toString() );
	}//constructor
	
}//class
