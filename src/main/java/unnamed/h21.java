package unnamed;

import com.google.protobuf.MessageLite;

public final class h21 {
   public final MessageLite message;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public h21(MessageLite message, String info, Object[] objects) {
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

   public final int getMode() {
      int flags = this.flags;
      // Bit 0 wins and gives 1; otherwise bit 2 gives 3, else 2.
      if ((flags & 1) == 1) {
         return 1;
      } else {
         return (flags & 4) == 4 ? 3 : 2;
      }
   }
}
