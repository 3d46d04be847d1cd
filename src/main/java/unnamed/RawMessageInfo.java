package unnamed;

import com.google.protobuf.MessageLite;

/**
 * protobuf-javalite's raw message info: a message's default instance with its schema, encoded in
 * the string info and the objects it names; the leading characters of info hold the flags.
 */
public final class RawMessageInfo {
   public final MessageLite message;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public RawMessageInfo(MessageLite message, String info, Object[] objects) {
      this.message = message;
      this.info = info;
      this.objects = objects;
      // info must hold at least one character; the leading characters encode the flags.
      char first = info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
      } else {
         // Characters at or above U+D800 carry 13 bits each; the first lower character ends the value.
         int value = first & 8191;
         int shift = 13;

         int next;
         for(int index = 1; true; shift += 13) {
            int following = index + 1;
            next = info.charAt(index);
            if (next < '\ud800') {
               break;
            }

            value |= (next & 8191) << shift;
            index = following;
         }

         this.flags = value | next << shift;
      }
   }

   public final int getSyntax() {
      // Bit 0 wins and gives 1 (proto2); otherwise bit 2 gives 3 (editions), else 2 (proto3).
      if ((flags & 1) == 1) {
         return 1;
      } else {
         return (flags & 4) == 4 ? 3 : 2;
      }
   }
}
