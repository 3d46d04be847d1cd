package unnamed;

import java.util.Iterator;

/**
 * Walks a trie of TrieNode nodes depth first with one TrieNodeKeysIterator per depth; while
 * hasMore is true, the iterator at currentIndex has an unread entry.
 */
public abstract class PersistentHashMapBaseIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   public final TrieNodeKeysIterator[] nodeIterators;
   public int currentIndex;
   public boolean hasMore;

   public PersistentHashMapBaseIterator(TrieNode root, TrieNodeKeysIterator[] nodeIterators) {
      this.nodeIterators = nodeIterators;
      this.hasMore = true;
      // Only the first two slots per set bit of dataMap are entries; the slots after them hold child
      // nodes.
      nodeIterators[0].reset(root.buffer, Integer.bitCount(root.dataMap) * 2, 0);
      this.currentIndex = 0;
      this.advance();
   }

   // Moves to the next level that still has entries, stepping back up the path when a level is exhausted.
   public final void advance() {
      int index = this.currentIndex;
      TrieNodeKeysIterator[] iterators = this.nodeIterators;
      TrieNodeKeysIterator current = iterators[index];
      if (current.index < current.dataSize) {
         return;
      }

      for (; -1 < index; index--) {
         int found = this.findNextLeaf(index);
         if (found == -1) {
            TrieNodeKeysIterator iterator = iterators[index];
            int position = iterator.index;
            Object[] buffer = iterator.buffer;
            // The child at this position ran out, so step past it and search the next child.
            if (position < buffer.length) {
               position++;
               iterator.index = position;
               found = this.findNextLeaf(index);
            }
         }

         if (found != -1) {
            this.currentIndex = found;
            return;
         }

         // Move the parent past this exhausted node before leaving the level.
         if (index > 0) {
            TrieNodeKeysIterator parent = iterators[index - 1];
            parent.index++;
         }

         // Reset the level to an empty array with a count of zero so it yields nothing.
         iterators[index].reset(TrieNode.EMPTY.buffer, 0, 0);
      }

      this.hasMore = false;
   }

   public final int findNextLeaf(int index) {
      TrieNodeKeysIterator[] iterators = this.nodeIterators;
      TrieNodeKeysIterator iterator = iterators[index];
      int position = iterator.index;
      if (position < iterator.dataSize) {
         return index;
      }

      Object[] buffer = iterator.buffer;
      if (position < buffer.length) {
         TrieNode node = (TrieNode) buffer[position];
         // At depth 6 every slot counts as an entry, so nodeIterators needs at least eight levels.
         if (index == 6) {
            TrieNodeKeysIterator child = iterators[index + 1];
            Object[] entries = node.buffer;
            child.reset(entries, entries.length, 0);
         } else {
            iterators[index + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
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
         ThrowHelpers.noSuchElement();
         return null;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
