package app.core;

public final class KeyedValueNode extends ShortcutUtils {
   public final Object value;
   public final String key;
   public final int index;
   public final ValueNode next;

   public KeyedValueNode(Object value, int index, ValueNode next) {
      this.value = value;
      // Every instance carries this same key, and the constructor takes none.
      this.key = "mcAyhe7WItVeIobIJAnx4";
      this.index = index;
      this.next = next;
   }

   // Stays as is while the predicate holds for the value, else turns into a KeyedNode carrying the message
   @Override
   public final ShortcutUtils resolve(String message, ValuePredicate predicate) {
      // The predicate must return a Boolean, or the cast throws.
      return ((Boolean)predicate.test(this.value)).booleanValue() ? this : new KeyedNode(this.value, this.key, message, this.next, this.index);
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
