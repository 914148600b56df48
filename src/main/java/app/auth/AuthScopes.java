/*
 * Holds one shared ClientToken, created once when the class is first loaded, in defaultOptions.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import client.ClientToken;

public abstract class AuthScopes {
   public static final ClientToken defaultOptions;

   static {
      defaultOptions = new ClientToken(2);
      new Scope("profile", 1);
      new Scope("email", 1);
   }
}
