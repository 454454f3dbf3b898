/*
 * Command-line example that loads one PMML fragment and echoes it. It unmarshals the file into
 * whatever the package binds, prints a short summary for a Minkowski, a PPMatrix or a global
 * element, then marshals the same object back to standard output, indented. BindingTest runs it on
 * the Minkowski sample and checks both the summary and the written attribute.
 */
package org.solvarix.pmml.pmml_4_1.descr.example;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.solvarix.pmml.pmml_4_1.descr.Minkowski;
import org.solvarix.pmml.pmml_4_1.descr.PPMatrix;

/**
 * Reads the PMML fragment in the file named by the only argument with the package's
 * JAXBContext, prints what it read and writes it back as XML to standard output.
 */
public class ReadFragment
{

    public static void main(String[] args) throws Exception {
        JAXBContext context = JAXBContext.newInstance("org.solvarix.pmml.pmml_4_1.descr");
        // Throws ArrayIndexOutOfBoundsException when no argument is given.
        Object read = context.createUnmarshaller().unmarshal(new File(args[0]));
        System.out.println("read: " + read.getClass().getName());
        if (read instanceof Minkowski) {
            Minkowski minkowski = (Minkowski) read;
            System.out.println("p-parameter: " + minkowski.getPParameter());
            System.out.println("extensions: " + minkowski.getExtensions().size());
        } else if (read instanceof PPMatrix) {
            PPMatrix matrix = (PPMatrix) read;
            System.out.println("extensions: " + matrix.getExtensions().size());
            System.out.println("cells: " + matrix.getPPCells().size());
        } else if (read instanceof JAXBElement) {
            JAXBElement<?> element = (JAXBElement<?>) read;
            System.out.println("element: " + element.getName());
            System.out.println("value: " + element.getValue());
        }
        System.out.println("written back:");
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // Marshalling the object as it was read keeps a global element's name in the output.
        marshaller.marshal(read, System.out);
        System.out.println();
    }

}
