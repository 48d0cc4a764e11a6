/*
 * Replacement for AndPermission (com.yanzhenjie.permission, not served by any registry).
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
