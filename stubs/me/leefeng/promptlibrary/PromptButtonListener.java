/*
 * Replacement for PromptDialog (me.leefeng.promptlibrary, not served by any registry): told which
 * button of a prompt was pressed.
 */
package me.leefeng.promptlibrary;

public interface PromptButtonListener {

    void onClick(PromptButton button);
}
