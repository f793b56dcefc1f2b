/*
 * XML stream exception that carries a message together with the reader location where the error
 * arose.
 */
package encoding.base64;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;

public final class XmlStreamErrorException extends XMLStreamException {
    public XmlStreamErrorException(String message, Location location) {
        super(message, location);
    }
}
