package unnamed;

import java.util.Iterator;

/**
 * Walks a tree of co1 nodes depth first with one do1 per depth; while hasMore is true, the do1 at
 * currentIndex has an unread entry.
 */
public abstract class gx0 implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   public final do1[] nodeIterators;
   public int currentIndex;
   public boolean hasMore;

   public gx0(co1 root, do1[] nodeIterators) {
      this.nodeIterators = nodeIterators;
      this.hasMore = true;
      // Only the first two slots per set bit of a are entries; the slots after them hold child
      // nodes.
      nodeIterators[0].a(root.d, Integer.bitCount(root.a) * 2, 0);
      this.currentIndex = 0;
      this.advance();
   }

   // Moves to the next level that still has entries, stepping back up the path when a level is exhausted.
   public final void advance() {
      int index = this.currentIndex;
      do1[] iterators = this.nodeIterators;
      do1 current = iterators[index];
      if (current.h < current.g) {
         return;
      }

      for (; -1 < index; index--) {
         int found = this.findNextLeaf(index);
         if (found == -1) {
            do1 iterator = iterators[index];
            int position = iterator.h;
            Object[] buffer = iterator.f;
            // The child at this position ran out, so step past it and search the next child.
            if (position < buffer.length) {
               position++;
               iterator.h = position;
               found = this.findNextLeaf(index);
            }
         }

         if (found != -1) {
            this.currentIndex = found;
            return;
         }

         // Move the parent past this exhausted node before leaving the level.
         if (index > 0) {
            do1 parent = iterators[index - 1];
            int position = parent.h;
            parent.h = position + 1;
         }

         // Reset the level to co1.e's array with a count of zero so it yields nothing.
         iterators[index].a(co1.e.d, 0, 0);
      }

      this.hasMore = false;
   }

   public final int findNextLeaf(int index) {
      do1[] iterators = this.nodeIterators;
      do1 iterator = iterators[index];
      int position = iterator.h;
      if (position < iterator.g) {
         return index;
      }

      Object[] buffer = iterator.f;
      if (position < buffer.length) {
         co1 node = (co1) buffer[position];
         // At depth 6 every slot counts as an entry, so nodeIterators needs at least eight levels.
         if (index == 6) {
            do1 child = iterators[index + 1];
            Object[] entries = node.d;
            child.a(entries, entries.length, 0);
         } else {
            iterators[index + 1].a(node.d, Integer.bitCount(node.a) * 2, 0);
         }

         return this.findNextLeaf(index + 1);
      }

      return -1;
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public Object next() {
      if (this.hasMore) {
         Object value = this.nodeIterators[this.currentIndex].next();
         this.advance();
         return value;
      } else {
         // Past the end this defers to CoroutineLogger.l() and yields null if that returns.
         CoroutineLogger.l();
         return null;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
