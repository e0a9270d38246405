/*
 * Carries a voice prompt language and a status flag, which default to English and false.
 */
package com.nordatec.ixchange.event;

public class VoicePromptLanguageEvent {

	public enum LANGUAGE {
		English,
		Chinese,
		Guangdong,
		Greek,
				None

	}
	public LANGUAGE currentVoicePrompt = LANGUAGE.English;
	public boolean status = false;
	public VoicePromptLanguageEvent(LANGUAGE curvoiceprompt, boolean status){
		this.currentVoicePrompt=curvoiceprompt;
		this.status = status;
    }
	public VoicePromptLanguageEvent(boolean status){
		this.status=status;
	}
	/**
	 * A language alone implies status true, unlike the status-only constructor, which keeps
	 * English as the language.
	 */
	public VoicePromptLanguageEvent(LANGUAGE curvoiceprompt){
		this.currentVoicePrompt = curvoiceprompt;
		status = true;
    }

	public LANGUAGE getCurrentVoicePrompt()
    {
      return currentVoicePrompt;
    }

	public boolean getStatus()
    {
      return status;
    }




}
