/*
 * Holds two label strings and two Identifier values, all produced in the constructor by the
 * private decode routine from a static byte table. Each decode call takes arguments computed from
 * Android framework calls combined with fixed offsets and writes its string into a one-element
 * array, which the constructor then interns. The last two strings become names of Identifiers in
 * the default scope, returned by the two getters. Decoding runs under DecoderState.LOCK because
 * its cursor and previous character are shared static fields.
 */
package com.s.fp;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zalratec.ids.Identifier;
import com.zalratec.ids.IdentifierScope;
import com.zalratec.strings.DecoderState;

public final class ReadRecordIdentifiers{
private final String firstLabel, secondLabel;
private Identifier primaryConnection;
private Identifier secondaryConnection;
public ReadRecordIdentifiers(){
Object[]firstResult=new Object[1];
decode((910081095-Color.green(0)),(byte)KeyEvent.normalizeMetaState(0),(1690799147-(KeyEvent.getMaxKeyCode()>>16)),(short)(View.MeasureSpec.makeMeasureSpec(0,0)-26),(int)(ExpandableListView.getPackedPositionType(0L)-11),firstResult);
firstLabel=((String)firstResult[0]).intern();
long uptime=SystemClock.uptimeMillis();
float fraction=TypedValue.complexToFraction(0,0f,0f);
Object[]secondResult=new Object[1];
decode(((ViewConfiguration.getFadingEdgeLength()>>16)+910081109),(byte)KeyEvent.keyCodeFromString(""),(1690799151-(ViewConfiguration.getDoubleTapTimeout()>>16)),(short)(110+(uptime<0L?-1:uptime==0L?0:1)),(int)(fraction>0f?1:fraction==0f?0:-1)-11,secondResult);
secondLabel=((String)secondResult[0]).intern();
long packedPosition=ExpandableListView.getPackedPositionForChild(0,0);
Object[]primaryResult=new Object[1];
decode(((ViewConfiguration.getMaximumDrawingCacheSize()>>24)+910081095),(byte)(ViewConfiguration.getWindowTouchSlop()>>8),(1690799147-(ViewConfiguration.getMaximumDrawingCacheSize()>>24)),(short)(-26-(KeyEvent.getMaxKeyCode()>>16)),(int)(-12-(packedPosition<0L?-1:packedPosition==0L?0:1)),primaryResult);
String primaryName=((String)primaryResult[0]).intern();
// Only the third and fourth decoded strings become Identifier names, and both use the default
// scope.
primaryConnection=new Identifier(IdentifierScope.getDefault(),primaryName);
long actionKeyTimeout=ViewConfiguration.getGlobalActionKeyTimeout();
Object[]secondaryResult=new Object[1];
decode((View.getDefaultSize(0,0)+910081109),(byte)(AndroidCharacter.getMirror('0')-48),(1690799150+(actionKeyTimeout<0L?-1:actionKeyTimeout==0L?0:1)),(short)(111-(ViewConfiguration.getScrollDefaultDelay()>>16)),(int)((ViewConfiguration.getMinimumFlingVelocity()>>16)-11),secondaryResult);
String secondaryName=((String)secondaryResult[0]).intern();
secondaryConnection=new Identifier(IdentifierScope.getDefault(),secondaryName);
}
public final Identifier getPrimaryConnection(){
return primaryConnection;}
public final Identifier getSecondaryConnection(){
return secondaryConnection;}
/**
 * Decode settings: indexOffset is added to value2 to form table positions, keyBase is added to the
 * length argument, and xorKey is added to blockCode to form the first character.
 */
private static int indexOffset=-1690799147,keyBase=10;private static byte[]byteData=new byte[]{-6,19,34,21,22,-125,-106,-112,-112,-114,-97,-124,-124,-84,-125,-108,-99,-113,-124,-124,-84,-108,-115,-124,-124,-98,-108,-102,120,-87,-118,-106,-122,-100,-103,123};private static short[]shortData;private static int xorKey=-910081022;
// Decodes an encoded string from byteData (or shortData) and stores it in objArr[0].
private static void decode(int blockCode,byte value1,int value2,short value3,int value4,Object[]objArr){
String result;
// The lock keeps concurrent calls from interleaving the shared cursor and previous-character
// fields in DecoderState.
synchronized(DecoderState.LOCK){
StringBuilder stringBuilder=new StringBuilder();
// value4 plus keyBase is the output length; if that sum is -1, the length is read instead from the
// table entry at indexOffset+value2, plus keyBase.
value4+=keyBase;boolean z=value4
==-1;if(z){
// The short table is read only when byteData is null.
if(byteData!=null){
value4=(byte)(byteData[indexOffset+value2]+keyBase);}
else{
value4=(short)(shortData[indexOffset+value2]+keyBase);}}
// A length of zero or less skips decoding and leaves an empty result.
if(value4>0){
// The cursor starts at the last table entry for this string and moves back one entry per
// character.
DecoderState.index=(value4+value2-2)+indexOffset+(z?1:0);
// The first character comes from blockCode and xorKey alone, not from the table.
DecoderState.current=(char)(blockCode+xorKey);
stringBuilder.append(DecoderState.current);
DecoderState.previous=DecoderState.current;
DecoderState.position=1;while(DecoderState.position<value4){
if(byteData!=null){
byte key=byteData[DecoderState.index-- ];
// Each later character is the previous one plus (entry+value3) XOR value1, so every entry encodes
// a step from the character before it.
DecoderState.current=(char)(DecoderState.previous+((byte)(key+value3)^value1));}else{
short key=shortData[DecoderState.index-- ];
DecoderState.current=(char)(DecoderState.previous+((short)(key+value3)^value1));}
stringBuilder.append(DecoderState.current);
DecoderState.previous=DecoderState.current;
DecoderState.position=DecoderState.position+1;}}
result=stringBuilder.toString();
}
// The result is stored after the lock is released; callers read it back from objArr[0].
objArr[0]=result;}
}
