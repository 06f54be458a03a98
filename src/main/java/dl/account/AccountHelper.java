package dl.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Bundle;

import com.rallebex.lib.app_proxy.app.AppProxy;

/**
 * Adds the app's own sync account, so that the system's periodic sync of it starts the process
 * (AuthenticatorService owns the account type, SyncService syncs the authority).
 */
public final class AccountHelper {
    private static final long SYNC_PERIOD_SECONDS = 60 * 60;

    private AccountHelper() {
    }

    public static void addAccount(String authority, String accountName, String accountType) {
        Account account = new Account(accountName, accountType);
        // false when the account is there already; its sync settings are set again all the same.
        AccountManager.get(AppProxy.getContext()).addAccountExplicitly(account, null, null);
        ContentResolver.setIsSyncable(account, authority, 1);
        ContentResolver.setSyncAutomatically(account, authority, true);
        ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, SYNC_PERIOD_SECONDS);
    }
}
