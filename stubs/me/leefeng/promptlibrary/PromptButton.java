/*
 * Replacement for PromptDialog (me.leefeng.promptlibrary, not served by any registry): one button of
 * a prompt, its text and what it does (null: it only closes the prompt).
 */
package me.leefeng.promptlibrary;

public class PromptButton {

    private final String text;
    private final PromptButtonListener listener;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public PromptButtonListener getListener() {
        return listener;
    }
}
