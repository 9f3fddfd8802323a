package common.emv.configuration;

import java.util.LinkedHashMap;

/** A data object list as configured: hex tag to hex value, in the order they are to be encoded. */
public class DataObjectList extends LinkedHashMap<String, String> {
}
