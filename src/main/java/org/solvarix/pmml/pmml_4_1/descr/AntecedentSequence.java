/*
 * Holds no fields beyond serialVersionUID, so serialized instances carry no data.
 */
package org.solvarix.pmml.pmml_4_1.descr;

import java.io.Serializable;

public class AntecedentSequence implements Serializable
{

    private final static long serialVersionUID = 145235L;

}
