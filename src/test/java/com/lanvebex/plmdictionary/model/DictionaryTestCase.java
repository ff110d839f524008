/*
 * Gives each test a dictionary read from the file named by the vplmrade.dictionary property, with
 * no saved environments, and a temporary folder for the files the test writes. Subclasses build
 * customizations through modeler() and type(), which share one custo modeler per test, and call
 * restart() to check what survives saving environments and reading them back through a new
 * factory.
 */
package com.lanvebex.plmdictionary.model;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionary;
import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryModeler;
import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryType;
import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryFactory;

/**
 * A factory started as a caller starts it, on the host's stand-in, and a custo modeler to work in.
 */
public abstract class DictionaryTestCase {

	/**
	 * JUnit makes a fresh folder before each test and deletes it afterwards, so the names given to
	 * file() never clash between tests.
	 */
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();
	VPLMRADEDictionaryFactory _factory;
	IVPLMRADEDictionary _dictionary;

	@Before
	public void setUp() throws Exception {
		// Cleared first because restart() sets this property and system properties outlive a test,
		// so without this a later setUp would read an earlier test's environments.
		System.clearProperty("vplmrade.environments");
		System.setProperty("vplmrade.dictionary", "stubs/dictionary.xml");
		_factory = VPLMRADEDictionaryFactory.createInstance();
		_dictionary = _factory.getDictionary();
	}

	String file(String in_name) {
		return new File(_folder.getRoot(), in_name).getPath();
	}

	//	a new factory that reads the environments saved from this one
	IVPLMRADEDictionary restart() throws Exception {
		_dictionary.saveEnvironments(file("environments.xml"));
		System.setProperty("vplmrade.environments", file("environments.xml"));
		return VPLMRADEDictionaryFactory.createInstance().getDictionary();
	}

	IVPLMRADEDictionaryModeler modeler() throws Exception {
		// After the first call this returns the existing modeler, so repeated calls in one test
		// share it instead of failing on a duplicate name.
		IVPLMRADEDictionaryModeler modeler = _dictionary.getCustoModeler("MyModeler");
		return modeler != null ? modeler : _dictionary.createCustoModeler("MyModeler", "BaseCore");
	}

	IVPLMRADEDictionaryType type(String in_name, String in_superName) throws Exception {
		return modeler().createCustoType(in_name, in_superName);
	}

}//class
