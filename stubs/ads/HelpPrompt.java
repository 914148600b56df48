// Stand-in for the Mobile Ads SDK's debug help prompt (compile-only: ActionClickListener's default kind, which nothing creates).
package ads;

import android.content.Context;

public class HelpPrompt {
    public Context context;
}
