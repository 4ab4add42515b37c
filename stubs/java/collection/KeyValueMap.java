// Stand-in for the host library's map.
package collection;

import java.util.HashMap;

public class KeyValueMap extends HashMap {
}
