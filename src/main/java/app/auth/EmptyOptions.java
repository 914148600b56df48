/*
 * Provides a single shared ClientOptions value, INSTANCE, in which every option is unset.
 */
package app.auth;

import common.Equality;

import api.ClientOptions;

import java.util.Arrays;

public final class EmptyOptions implements ClientOptions {
   public static final EmptyOptions INSTANCE = new EmptyOptions();

   // Every option of this instance is unset, so each field comparison is between nulls.
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any object that is not an EmptyOptions, null included, fails the instanceof test and is
         // unequal.
         return !(other instanceof EmptyOptions) ? false : Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null);
      }
   }

   @Override
   public int hashCode() {
      // Hashes nine fixed slots of false flags and nulls, so every instance gets the same hash
      // code.
      return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
   }
}
