/*
 * Mutable boolean box passed by reference; toString prints its value.
 */
package unnamed;

import java.io.Serializable;

public final class MutableBoolean implements Serializable {
   public boolean value;

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
