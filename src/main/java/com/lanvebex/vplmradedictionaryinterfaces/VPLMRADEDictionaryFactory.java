package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * Entry point: callers get an implementation only through createInstance.
 */
public abstract class VPLMRADEDictionaryFactory {

    /**
     * Loaded by name at run time, so this class needs no compile-time link to the implementation.
     */
    public static final String IMPL_RADE = "com.lanvebex.plmdictionary.model.VPLMRADEDictionaryFactoryImpl";

    /** only subclasses may instantiate */
    protected VPLMRADEDictionaryFactory() {
    } // constructor

    //-----------------------------------------------------------------------
    //	loads the implementation class by reflection
    //-----------------------------------------------------------------------
    public static VPLMRADEDictionaryFactory createInstance() throws VPLMRADEDictionaryException {
        try {
            // Needs a public no-argument constructor; a class that is not a factory fails the cast
            // here.
            return (VPLMRADEDictionaryFactory) Class.forName(IMPL_RADE).newInstance();
        } catch (Exception ex) {
            // Every failure, including missing class and bad cast, comes out as one dictionary
            // exception, so createInstance never returns null.
            throw new VPLMRADEDictionaryException(ex);
		}
    } // createInstance

    //------------------------------------------------------
    //-  DICTIONARY
    //------------------------------------------------------
    /**
     * Retrieves the default CAA Dictionary.
     * Main use-case : retrieve OBID coding.
     * @return The default CAA Dictionary
     */
    public abstract IVPLMRADEDictionary getDictionary();

    /**
     * Retrieves the CAA Dictionary related to the environement environmentName.
     * Main use-case : IVPLMRADEDictionaryEnvironment and
     * IVPLMRADEDictionaryModeler
     * can be created or retrieved from this object
     * @param environmentName
     * @return The environment CAA Dictionary related to the environement
     * environmentName
     */
    public abstract IVPLMRADEDictionary getDictionary(String environmentName);

    /**
     * Retrieves the CAA Dictionary related to the environement index of
     * environments list.
     * Main use-case : IVPLMRADEDictionaryEnvironment and
     * IVPLMRADEDictionaryModeler
     * can be created or retrieved from this object
     * @param index
     * @return The environment CAA Dictionary
     */
    public abstract IVPLMRADEDictionary getDictionary(int index);

    // admin file
    public abstract void generateAdminFile(String mail, String pathFile) throws VPLMRADEDictionaryException;

    /**
     * Same as the two-argument form but limited to the named environments.
     */
    public abstract void generateAdminFile(String mail, List environmentNames, String pathFile)
            throws VPLMRADEDictionaryException;

} // abstract class
