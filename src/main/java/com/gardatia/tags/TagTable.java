/*
 * Builds, once at class load, a fixed dictionary from EMV tag numbers to EmvTag descriptions and
 * answers lookups against it. The static block first sets the xor key through initKey, then fills
 * the map one put at a time, decodes one entry's name with decrypt, and finally updates the phase
 * and counter pair. getTag returns the entry for one number and advances that same pair, while
 * tagsFrom scans the entries and collects the numbers whose source matches. All state is static:
 * the map, the two counters and the key, and decrypt also writes shared fields of CipherSlot under
 * that class's lock. Nothing in the class adds or removes entries after loading.
 */
package com.gardatia.tags;

import android.view.ViewConfiguration;

import com.gardatia.cipher.CipherSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Has only static members and a private constructor, so the table is reached through
 * TagTable.getTag and TagTable.tagsFrom alone.
 */
public class TagTable {
	/**
	 * Mixed into every character that decrypt produces; it holds the Java default until initKey
	 * copies encryptedXor into it, so initKey has to run before any decrypt call.
	 */
	private static long xor;
	// Control-flow counters; with their start values the throwing branches are never taken
	private static int phase = 0;
	/**
	 * Both fields are rewritten on every getTag call; counter has to stay odd for getTag's branch
	 * to stay closed, and the static block leaves it at 25.
	 */
	private static int counter = 1;
	/**
	 * Keys are the plain int tag values, so the two-byte tag 0x9F02 is the int 0x9F02 and the
	 * three-byte tag 0xDF811F is the int 0xDF811F. HashMap keeps no ordering, and a second put
	 * with a key already present would replace the earlier entry.
	 */
	private static HashMap<Integer, EmvTag> tags = new HashMap<>();

	/**
	 * Only initKey reads this value, copying it into the mutable xor field that decrypt uses.
	 */
	private final static long encryptedXor = -7181432231926524575L;

	static {
        // Must come first in the block because the decrypt call near its end reads xor, and only
        // initKey sets it.
        initKey();
		// Each put pairs a tag number with an EmvTag built from that same number, a name, an empty
		// third string, a list of other tag numbers, a source and a list of scopes.
		// Terminal-sourced entries such as this one carry an empty number list here. Card-sourced
		// entries mostly list 0x70, 0x77, 0xA5, 0x61, 0x6F or 0xBF0C, and each of those numbers is
		// itself a key of this table.
		tags.put(0x9F01,
				new EmvTag(0x9F01, "Acquirer Identifier", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// Amount-like terminal entries such as this one add TRANSACTION_PARAMS and DATA_EXCHANGE
		// to GENERAL, whereas plain terminal settings such as 0x9F01 above carry GENERAL alone.
		tags.put(0x9F02,
				new EmvTag(0x9F02, "Amount, Authorized (Numeric)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F03,
				new EmvTag(0x9F03, "Amount, Other (Numeric)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		// Card-sourced entry whose number list names the 0x70 and 0x77 entries and whose scopes
		// are GENERAL plus CARD_RESPONSE; most card entries below follow this same shape.
		tags.put(0x9F07,
				new EmvTag(0x9F07, "Application Usage Control", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F08,
				new EmvTag(0x9F08, "Application Version Number (Card)", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F09,
				new EmvTag(0x9F09, "Application Version Number (Reader)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// 0xBF0C is both a key here and a member of the number lists of 0x9F4D, 0x9F5D, 0x9F5E and
		// 0x9F6E further down, while its own list names 0xA5.
		tags.put(0xBF0C,
				new EmvTag(0xBF0C, "File Control Information Issuer Discretionary Data", "",
						Arrays.asList(0xA5),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F0D,
				new EmvTag(0x9F0D, "Issuer Action Code - Default", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F0E,
				new EmvTag(0x9F0E, "Issuer Action Code - Denial", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F0F,
				new EmvTag(0x9F0F, "Issuer Action Code - Online", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// Lists only 0x77 and not 0x70; 0x9F26, 0x9F27, 0x9F36 and 0x82 follow the same
		// single-number pattern.
		tags.put(0x9F10,
				new EmvTag(0x9F10, "Issuer Application Data", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F11,
				new EmvTag(0x9F11, "Issuer Code Table Index", "", Arrays.asList(0xA5),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F12,
				new EmvTag(0x9F12, "Application Preferred Name", "", Arrays.asList(0xA5),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F15,
				new EmvTag(0x9F15, "Merchant Category Code", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F16,
				new EmvTag(0x9F16, "Merchant Identifier", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F1A,
				new EmvTag(0x9F1A, "Terminal Country Code", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F1C,
				new EmvTag(0x9F1C, "Terminal Identification", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F1D,
				new EmvTag(0x9F1D, "Terminal Risk Management Data", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F1E,
				new EmvTag(0x9F1E, "Interface Device Serial Number", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F1F,
				new EmvTag(0x9F1F, "Track 1 Discretionary Data", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F20,
				new EmvTag(0x9F20, "Track 2 Discretionary Data", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F21,
				new EmvTag(0x9F21, "Transaction Time", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		// 0x5F24 and the 0x9F24 put right after it share their low byte but are separate keys,
		// because the whole int is compared.
		tags.put(0x5F24,
				new EmvTag(0x5F24, "Application Expiration Date", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F24,
				new EmvTag(0x9F24, "Payment Account Reference", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x5F25,
				new EmvTag(0x5F25, "Application Effective Date", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F26,
				new EmvTag(0x9F26, "Application Cryptogram", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F27,
				new EmvTag(0x9F27, "Cryptogram Information Data", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x5F28,
				new EmvTag(0x5F28, "Issuer Country Code", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x5F2A,
				new EmvTag(0x5F2A, "Transaction Currency Code", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		// Its list names only 0xA5, as do the lists of 0x9F11, 0x9F12 and 0x9F38.
		tags.put(0x5F2D,
				new EmvTag(0x5F2D, "Language Preference", "", Arrays.asList(0xA5),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x5F30,
				new EmvTag(0x5F30, "Service Code", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F32,
				new EmvTag(0x9F32, "Issuer Public Key Exponent", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F33,
				new EmvTag(0x9F33, "Terminal Capabilities", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F34,
				new EmvTag(0x9F34, "CVM Results", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x5F34,
				new EmvTag(0x5F34, "Application PAN Sequence Number", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F35,
				new EmvTag(0x9F35, "Terminal Type", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x5F36,
				new EmvTag(0x5F36, "Transaction Currency Exponent", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F36,
				new EmvTag(0x9F36, "Application Transaction Counter", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F37,
				new EmvTag(0x9F37, "Unpredictable Number", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F38,
				new EmvTag(0x9F38, "PDOL", "", Arrays.asList(0xA5),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F40,
				new EmvTag(0x9F40, "Additional Terminal Capabilities", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F42,
				new EmvTag(0x9F42, "Application Currency Code", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F44,
				new EmvTag(0x9F44, "Application Currency Exponent", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F46,
				new EmvTag(0x9F46, "ICC Public Key Certificate", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F47,
				new EmvTag(0x9F47, "ICC Public Key Exponent", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F48,
				new EmvTag(0x9F48, "ICC Public Key Remainder", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F4A,
				new EmvTag(0x9F4A, "Static Data Authentication Tag List", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF4B,
				new EmvTag(0xDF4B, "POS Cardholder Interaction Information", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F4B,
				new EmvTag(0x9F4B, "Signed Dynamic Application Data", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// Card-sourced yet with an empty number list, as is 0x9F50 below.
		tags.put(0x9F4C,
				new EmvTag(0x9F4C, "ICC Dynamic Number", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// One of the entries whose number list points at 0xBF0C rather than at 0x70 or 0x77.
		tags.put(0x9F4D,
				new EmvTag(0x9F4D, "Log Entry", "", Arrays.asList(0xBF0C),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F4E,
				new EmvTag(0x9F4E, "Merchant Name and Location", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// Lists two numbers, 0xA5 and 0x61; 0x87 further down carries the same pair.
		tags.put(0x50,
				new EmvTag(0x50, "Application Label", "", Arrays.asList(0xA5, 0x61),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F50,
				new EmvTag(0x9F50, "Offline Accumulator Balance", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F53,
				new EmvTag(0x9F53, "Transaction Category Code", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		// Stored with an empty name string. 0x9F5E, 0x8E, 0x4F and several 0xFF0000.. keys are
		// stored the same way, so a lookup can return an entry whose name is empty text.
		tags.put(0x9F54,
				new EmvTag(0x9F54, "", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// Lists 0x70 alone; 0x9F5B, 0x9F62 through 0x9F67, 0x9F69 and 0x9F6B share that
		// single-number list.
		tags.put(0x56,
				new EmvTag(0x56, "Track 1 Data", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x5F57,
				new EmvTag(0x5F57, "Account Type", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x57,
				new EmvTag(0x57, "Track 2 Equivalent Data", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x5A,
				new EmvTag(0x5A, "Application PAN", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F5B,
				new EmvTag(0x9F5B, "DSDOL", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F5C,
				new EmvTag(0x9F5C, "DS Requested Operator ID", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F5D,
				new EmvTag(0x9F5D, "Application Capabilities Information", "", Arrays.asList(0xBF0C),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F5E,
				new EmvTag(0x9F5E, "", "", Arrays.asList(0xBF0C),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F5F,
				new EmvTag(0x9F5F, "DS Slot Availability", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F60,
				new EmvTag(0x9F60, "CVC3 (Track1)", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// 0xDF60 and 0xDF61 are terminal-sourced with no number list, unlike the card-sourced
		// 0x9F60 and 0x9F61 next to them.
		tags.put(0xDF60,
				new EmvTag(0xDF60, "DS Input (Card)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F61,
				new EmvTag(0x9F61, "CVC3 (Track2)", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF61,
				new EmvTag(0xDF61, "DS Digest H", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F62,
				new EmvTag(0x9F62, "", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF62,
				new EmvTag(0xDF62, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F63,
				new EmvTag(0x9F63, "PUNATC(Track1)", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF63,
				new EmvTag(0xDF63, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F64,
				new EmvTag(0x9F64, "NATC(Track1)", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F65,
				new EmvTag(0x9F65, "", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F66,
				new EmvTag(0x9F66, "PUNATC(Track2)", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F67,
				new EmvTag(0x9F67, "NATC(Track2)", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F69,
				new EmvTag(0x9F69, "UDOL", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F6A,
				new EmvTag(0x9F6A, "Unpredictable Number (Numeric)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F6B,
				new EmvTag(0x9F6B, "Track 2 Data", "", Arrays.asList(0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F6D,
				new EmvTag(0x9F6D, "Mag-stripe Application Version Number (Reader)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// The only entry in this block whose number list has three members: 0xBF0C, 0x61 and 0x70.
		tags.put(0x9F6E,
				new EmvTag(0x9F6E, "Third Party Data", "", Arrays.asList(0xBF0C, 0x61, 0x70),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// 0x6F has an empty list itself but is named by the lists of 0x84 and 0xA5.
		tags.put(0x6F,
				new EmvTag(0x6F, "File Control Information Template", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F6F,
				new EmvTag(0x9F6F, "DS Slot Management Control", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// The envelope entries 0x9F70 through 0x9F79 are the only card-sourced entries that also
		// carry TRANSACTION_PARAMS and DATA_EXCHANGE, and they write CARD_RESPONSE first in their
		// scope list.
		tags.put(0x9F70,
				new EmvTag(0x9F70, "Protected Data Envelope 1", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		// 0x70 appears in many card entries' number lists and in that of 0x9F6E, while its own
		// list is empty.
		tags.put(0x70,
				new EmvTag(0x70, "READ RECORD Response Message Template", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F71,
				new EmvTag(0x9F71, "Protected Data Envelope 2", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F72,
				new EmvTag(0x9F72, "Protected Data Envelope 3", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F73,
				new EmvTag(0x9F73, "Protected Data Envelope 4", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F74,
				new EmvTag(0x9F74, "Protected Data Envelope 5", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F75,
				new EmvTag(0x9F75, "Unprotected Data Envelope 1", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F76,
				new EmvTag(0x9F76, "Unprotected Data Envelope 2", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		// 0x77 is put after many entries whose lists already name it; the puts only store numbers,
		// so the lookup map does not depend on this order.
		tags.put(0x77,
				new EmvTag(0x77, "Response Message Template Format 2", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F77,
				new EmvTag(0x9F77, "Unprotected Data Envelope 3", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F78,
				new EmvTag(0x9F78, "Unprotected Data Envelope 4", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F79,
				new EmvTag(0x9F79, "Unprotected Data Envelope 5", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.CARD_RESPONSE, EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F7C,
				new EmvTag(0x9F7C, "Merchant Custom Data", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9F7D,
				new EmvTag(0x9F7D, "DS Summary 1", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9F7E,
				new EmvTag(0x9F7E, "Mobile Support Indicator", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F7F,
				new EmvTag(0x9F7F, "DS Unpredictable Number", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// Card-sourced with an empty list, like 0x70 and 0x77.
		tags.put(0x80,
				new EmvTag(0x80, "Response Message Template Format 1", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x82,
				new EmvTag(0x82, "Application Interchange Profile", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// Lists only 0x6F, the same single number that 0xA5 lists.
		tags.put(0x84,
				new EmvTag(0x84, "DF Name", "", Arrays.asList(0x6F),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x87,
				new EmvTag(0x87, "Application Priority Indicator", "", Arrays.asList(0xA5, 0x61),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x8C,
				new EmvTag(0x8C, "CDOL1", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x8E,
				new EmvTag(0x8E, "", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x8F,
				new EmvTag(0x8F, "CA Public Key Index (Card)", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x90,
				new EmvTag(0x90, "Issuer Public Key Certificate", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x92,
				new EmvTag(0x92, "Issuer Public Key Remainder", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x94,
				new EmvTag(0x94, "Application File Locator", "", Arrays.asList(0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x95,
				new EmvTag(0x95, "Terminal Verification Results", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x9F19,
				new EmvTag(0x9F19, "Token Requestor ID", "", Arrays.asList(0x70, 0x77),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0x9A,
				new EmvTag(0x9A, "Transaction Date", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0x9C,
				new EmvTag(0x9C, "Transaction Type", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		// Following the lists from 0x9F4D leads to 0xBF0C, then to this entry 0xA5, then to 0x6F,
		// whose list is empty, so the chain of numbers ends after three steps.
		tags.put(0xA5,
				new EmvTag(0xA5, "File Control Information Proprietary Template", "", Arrays.asList(0x6F),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		// First of the three-byte DF81.. keys; the literal packs its bytes big-endian into the
		// int, so 0xDF811F holds the bytes DF, 81 and 1F.
		tags.put(0xDF811F,
				new EmvTag(0xDF811F, "Security Capability", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF811E,
				new EmvTag(0xDF811E, "Mag-stripe CVM Capability - CVM Required", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF811B,
				new EmvTag(0xDF811B, "Kernel Configuration", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF811A,
				new EmvTag(0xDF811A, "Default UDOL", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8119,
				new EmvTag(0xDF8119, "CVM Capability - No CVM Required", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8118,
				new EmvTag(0xDF8118, "CVM Capability - CVM Required", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8117,
				new EmvTag(0xDF8117, "Card Data Input Capability", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8116,
				new EmvTag(0xDF8116, "User Interface Request Data", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8115,
				new EmvTag(0xDF8115, "Error Indication", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8114,
				new EmvTag(0xDF8114, "Reference Control Parameter", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8112,
				new EmvTag(0xDF8112, "Tags To Read", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0xDF8111,
				new EmvTag(0xDF8111, "PDOL Related Data", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8110,
				new EmvTag(0xDF8110, "Proceed To First Write Flag", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0xDF810F,
				new EmvTag(0xDF810F, "Pre-Gen AC Put Data Status", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF810E,
				new EmvTag(0xDF810E, "Post-Gen AC Put Data Status", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF810D,
				new EmvTag(0xDF810D, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF810C,
				new EmvTag(0xDF810C, "Kernel ID", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF810B,
				new EmvTag(0xDF810B, "DS Summary Status", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF810A,
				new EmvTag(0xDF810A, "DS ODS Info For Reader", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0xDF8109,
				new EmvTag(0xDF8109, "DS Input (Term)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0xDF8108,
				new EmvTag(0xDF8108, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		// DF83.. keys are interleaved with DF81.. keys from here on; the position of a put in the
		// block has no effect on HashMap lookup.
		tags.put(0xDF8307,
				new EmvTag(0xDF8307, "RRP Counter", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8107,
				new EmvTag(0xDF8107, "CDOL1 Related Data", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8106,
				new EmvTag(0xDF8106, "Data Needed", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8306,
				new EmvTag(0xDF8306, "Measured Relay Resistance Processing Time", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// Card-sourced DF83.. and DF81.. entries such as this one have empty number lists but
		// still take CARD_RESPONSE scope.
		tags.put(0xDF8305,
				new EmvTag(0xDF8305, "Device Estimated Transmission Time For Relay Resistance R-APDU", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF8304,
				new EmvTag(0xDF8304, "Max Time For Processing Relay Resistance APDU", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF8303,
				new EmvTag(0xDF8303, "Min Time For Processing Relay Resistance APDU", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF8302,
				new EmvTag(0xDF8302, "Device Relay Resistance Entropy", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF8102,
				new EmvTag(0xDF8102, "DS Summary 3", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF8301,
				new EmvTag(0xDF8301, "Terminal Relay Resistance Entropy", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8101,
				new EmvTag(0xDF8101, "DS Summary 2", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.CARD_RESPONSE)));
		tags.put(0xDF8137,
				new EmvTag(0xDF8137, "Relay Resistance Transmission Time Mismatch Threshold", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8136,
				new EmvTag(0xDF8136, "Relay Resistance Accuracy Threshold", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8135,
				new EmvTag(0xDF8135, "Terminal Expected Transmission Time For Relay Resistance R-APDU", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8134,
				new EmvTag(0xDF8134, "Terminal Expected Transmission Time For Relay Resistance C-APDU", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8133,
				new EmvTag(0xDF8133, "Maximum Relay Resistance Grace Period", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8132,
				new EmvTag(0xDF8132, "Minimum Relay Resistance Grace Period", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8131,
				new EmvTag(0xDF8131, "Phone Message Table", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8130,
				new EmvTag(0xDF8130, "Hold Time Value", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF812D,
				new EmvTag(0xDF812D, "Message Hold Time", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF812C,
				new EmvTag(0xDF812C, "Mag-stripe CVM Capability - No CVM Required", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF812B,
				new EmvTag(0xDF812B, "DD Card (Track2)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF812A,
				new EmvTag(0xDF812A, "DD Card (Track1)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8129,
				new EmvTag(0xDF8129, "Outcome Parameter Set", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8128,
				new EmvTag(0xDF8128, "IDS Status", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8127,
				new EmvTag(0xDF8127, "Time Out Value", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8126,
				new EmvTag(0xDF8126, "Reader CVM Required Limit", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// 0xFF8106 is a different key from 0xDF8106 above even though the low two bytes match,
		// because the whole int is compared.
		tags.put(0xFF8106,
				new EmvTag(0xFF8106, "Discretionary Data", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8125,
				new EmvTag(0xDF8125, "Reader Contactless Transaction Limit (On-device CVM)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF8105,
				new EmvTag(0xFF8105, "Data Record", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8124,
				new EmvTag(0xDF8124, "Reader Contactless Transaction Limit (No On-device CVM)", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF8104,
				new EmvTag(0xFF8104, "Data To Send", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8123,
				new EmvTag(0xDF8123, "Reader Contactless Floor Limit", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// 0xFF8103 and 0xFF8102 are the FF81.. entries that add TRANSACTION_PARAMS and
		// DATA_EXCHANGE; 0xFF8104 through 0xFF8106 keep GENERAL only.
		tags.put(0xFF8103,
				new EmvTag(0xFF8103, "Tags To Write After Gen AC", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0xDF8122,
				new EmvTag(0xDF8122, "Terminal Action Code - Online", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF8102,
				new EmvTag(0xFF8102, "Tags To Write Before Gen AC", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS, EmvTag.Scope.DATA_EXCHANGE)));
		tags.put(0xDF8121,
				new EmvTag(0xDF8121, "Terminal Action Code - Denial", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xDF8120,
				new EmvTag(0xDF8120, "Terminal Action Code - Default", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// Keys from 0xFF000001 on have the top bit set, so as Java ints they are negative;
		// 0xFF000001 equals -16777215, and callers must pass the same int literal to find these
		// entries.
		tags.put(0xFF000001,
				new EmvTag(0xFF000001, "BRAND_IDENTIFIER", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000002,
				new EmvTag(0xFF000002, "READER_CONTACTLESS_TRANSACTION_LIMIT", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000003,
				new EmvTag(0xFF000003, "RELAY_RESISTANCE_SUPPORTED", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// A one-byte key placed among the 0xFF0000.. entries; where a put sits in the block does
		// not affect lookup.
		tags.put(0x83,
				new EmvTag(0x83, "GPO_TEMPLATE", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000004,
				new EmvTag(0xFF000004, "MAGSTRIPE_SUPPORTED", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000005,
				new EmvTag(0xFF000005, "CDCVM_SUPPORTED", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// Unlike its neighbours this entry is card-sourced, yet it has only GENERAL scope, so
		// tagsFrom with the CARD source includes it.
		tags.put(0xFF000006,
				new EmvTag(0xFF000006, "SELECT_FIRST", "", Collections.<Integer>emptyList(),
						EmvTag.Source.CARD,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000007,
				new EmvTag(0xFF000007, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000008,
				new EmvTag(0xFF000008, "DIRECTORY_NAME", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// The name of this entry is decoded at runtime
		int nameKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41221;
		// Single-slot holder that decrypt fills through result[0], since decrypt returns nothing.
		Object[] decoded = new Object[1];
		// Reads xor, which initKey has already set. The key comes from the line above, which adds
		// 41221 to the device's minimum fling velocity shifted right by 16 bits, so only bits 16
		// and up of that velocity can change the key.
		decrypt("", nameKey, decoded);
		// Relies on decrypt having stored a String in slot 0; intern() returns the JVM's canonical
		// instance of that text.
		String name = ((String) decoded[0]).intern();
		// Its name comes from the decoded text, and its scopes are GENERAL and TRANSACTION_PARAMS
		// without DATA_EXCHANGE, the only entry with that pair.
		tags.put(0xFF000009,
				new EmvTag(0xFF000009, name, "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL, EmvTag.Scope.TRANSACTION_PARAMS)));
		tags.put(0x9F0A,
				new EmvTag(0x9F0A, "APP_SELECTION_REGISTERED_PROPRIETARY_DATA", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00000A,
				new EmvTag(0xFF00000A, "TASK_STATUS", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00000B,
				new EmvTag(0xFF00000B, "POWER_ON_RESPONSE", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00000C,
				new EmvTag(0xFF00000C, "AC_TYPE", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00000D,
				new EmvTag(0xFF00000D, "ACTIVE_AFL", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00000E,
				new EmvTag(0xFF00000E, "TERMINAL_PROVIDED_DATA", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0x4F,
				new EmvTag(0x4F, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00000F,
				new EmvTag(0xFF00000F, "ACTIVE_TAG", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000010,
				new EmvTag(0xFF000010, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000011,
				new EmvTag(0xFF000011, "NEXT_CMD", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000012,
				new EmvTag(0xFF000012, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000013,
				new EmvTag(0xFF000013, "ODA_STATUS", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000014,
				new EmvTag(0xFF000014, "PDOL_VALUES", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000015,
				new EmvTag(0xFF000015, "STATIC_DATA_TO_BE_AUTHENTICATED", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000016,
				new EmvTag(0xFF000016, "TAGS_TO_READ_YET", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000017,
				new EmvTag(0xFF000017, "TAGS_TO_WRITE_YET_AFTER_GEN_AC", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000018,
				new EmvTag(0xFF000018, "TAGS_TO_WRITE_YET_BEFORE_GEN_AC", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF000019,
				new EmvTag(0xFF000019, "", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00001A,
				new EmvTag(0xFF00001A, "RECORD_NUMBER", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00001B,
				new EmvTag(0xFF00001B, "RANDOM_NUMBER", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00001C,
				new EmvTag(0xFF00001C, "IS_ISSUER_CERT_REVOKED", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		tags.put(0xFF00001D,
				new EmvTag(0xFF00001D, "IS_CA_PUBLIC_KEY_PRESENT", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// 0x61 is the number named by the lists of 0x50, 0x87 and 0x9F6E, yet here it is
		// terminal-sourced, unlike 0x70, 0x77, 0xA5, 0x6F and 0xBF0C, which also appear in lists.
		tags.put(0x61,
				new EmvTag(0x61, "DIRECTORY_ENTRY", "", Collections.<Integer>emptyList(),
						EmvTag.Source.TERMINAL,
						Arrays.asList(EmvTag.Scope.GENERAL)));
		// phase still holds its start value 0 here, because nothing in the block calls getTag, so
		// step is 25.
		int step = phase + 25;
		// counter becomes 25, an odd number, which is the parity getTag needs.
		counter = step % 128;
		// 25 is odd, so the throw below is skipped.
		if (step % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Private so that no instance can be made; callers use the static methods instead.
	 */
	private TagTable() {
	}

	/**
	 * Looks the number up in the map built at class load and returns its EmvTag, or null when the
	 * number has no entry, as for 0x9F05, which is never put. The int argument is boxed to Integer
	 * for HashMap.get.
	 */
	public static EmvTag getTag(int tag)  {
		// Advances the shared pair before the lookup: with counter at 25 after loading, before is
		// 90 and phase becomes 90.
		int before = counter + 65;
		phase = before % 128;
		EmvTag result = tags.get(tag);
		// phase is before % 128, and before is counter + 65, so an odd counter gives an even phase
		// and an odd after. Setting counter to after % 128 keeps after's parity because 128 is
		// even, so counter stays odd from call to call. For example, counter 25 gives phase 90,
		// after 145 and counter 17; the next call gives 82, 137 and 9.
		int after = phase + 55;
		counter = after % 128;
		if (after % 2 == 0) {
			int unused = 45 / 0;
		}
		// Returns the very EmvTag object stored in the map, so every caller that looks up the same
		// number gets the same instance.
		return result;
    }

    /** The tags of the dictionary that the given party supplies. */
    public static List<Integer> tagsFrom(EmvTag.Source source) {
        // A new list on each call, so callers may change it without touching the map.
        List<Integer> result = new ArrayList<>();
        // Visits the entries in HashMap order, so the numbers come back in no fixed order and not
        // in the order of the puts; if no entry matches, the list stays empty.
        for (EmvTag tag : tags.values()) {
            // Reference comparison with ==, so a match needs the exact object that getSource
            // returns, such as the EmvTag.Source constants used in the puts.
            if (tag.getSource() == source) {
                // Adds the number the entry reports through getTag(); in each put above the EmvTag
                // was built from the same number as its key.
                result.add(tag.getTag());
            }
        }
        return result;
    }

    /**
     * Produces a String by XORing each input character with its index times key and with xor, and
     * hands the text back through result[0] instead of a return value.
     */
    private static void decrypt(String input, int key, Object[] result)
    {
        // Copies the characters into an array; the output has exactly as many characters as this
        // array.
        char[] inputArr = input != null ? input.toCharArray() : null;
        String decoded;
        // The loop keeps its key and position in CipherSlot's shared static seed and index fields,
        // so the whole pass runs under CipherSlot.lock to stop two threads from overwriting each
        // other's position partway through a string.
        synchronized (CipherSlot.lock)
        {
            // Stores the key as the multiplier for this pass.
            CipherSlot.seed = key;
            char[] res = new char[inputArr.length];
            // Resets the shared position before each pass, because the previous call leaves index
            // at the previous input's length.
            CipherSlot.index = 0;
            while (CipherSlot.index < inputArr.length)
            {
                // Java binds * tighter than ^, so each character becomes input ^ (index * seed) ^
                // xor. index * seed is int arithmetic and wraps on overflow; the long xor then
                // widens the expression to long, and the cast keeps only its low 16 bits. At index
                // 0 the product is 0, so only xor changes the first character.
                res[CipherSlot.index] = (char) (inputArr[CipherSlot.index] ^ CipherSlot.index * CipherSlot.seed ^ xor);
                CipherSlot.index++;
            }
            // Builds the String inside the lock from the local array, which no other thread can
            // see.
            decoded = new String(res);
        }
        // Writes the result after leaving the lock; the caller's array must have at least one
        // slot.
        result[0] = decoded;
    }

    /**
     * Copies encryptedXor into xor. The static block calls it before building the map, and calling
     * it again only sets xor to the same value.
     */
    static void initKey() {
        xor = encryptedXor;
    }
}
