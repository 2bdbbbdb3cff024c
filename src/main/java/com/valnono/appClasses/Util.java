package com.valnono.appClasses;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.Html;
import android.widget.Toast;

import com.valnono.englishquiznew.R;

/**
 * Static sharing helpers. Each appends the more_app string to the text. Each sets
 * FLAG_ACTIVITY_NEW_TASK on the Intent it starts, so a non-Activity Context works.
 */
public class Util {
 
  
  public static void  facebookShare(Context context,String text){
      try{
    String msg = text.replace(";", text);
    Intent facebookIntent = new Intent();
    facebookIntent.setAction(android.content.Intent.ACTION_SEND);
    facebookIntent.putExtra(Intent.EXTRA_TEXT,msg+context.getResources().getString(R.string.more_app));
    facebookIntent.setType("text/plain");
    // Target any installed Facebook app
    for (final ApplicationInfo app:context.getPackageManager().getInstalledApplications(0)){
       if(app.packageName.toLowerCase().startsWith("com.facebook")){
           facebookIntent.setPackage(app.packageName);
        }
    }
    facebookIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(facebookIntent);
      }catch(Exception e){
          Toast.makeText(context.getApplicationContext(), "Facebook App not Installed", Toast.LENGTH_LONG).show();
        
      }
 }
  
  public static void twitterShare(Context context,String text){
      try{
    String msg = text.replace(";", text);
    Intent twitterIntent = new Intent();
    twitterIntent.setAction(android.content.Intent.ACTION_SEND);
    twitterIntent.putExtra(Intent.EXTRA_TEXT, msg+" /n "+context.getResources().getString(R.string.more_app));
    twitterIntent.setType("text/plain");

    // With a fixed package, startActivity throws when Twitter is absent, and the catch shows the
    // toast.
    twitterIntent.setPackage("com.twitter.android");
    twitterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(twitterIntent);
      }catch(Exception e){
          Toast.makeText(context.getApplicationContext(), "Twitter App not Installed", Toast.LENGTH_LONG).show();
        
      }
  }
  
  public static void whatsuppShare(Context context,String text){
      try{
   // Html.fromHtml drops markup, so WhatsApp gets plain text. The other helpers send the text
   // unchanged.
   String msg=Html.fromHtml(text).toString();
    Intent whatsappIntent = new Intent();
    whatsappIntent.setAction(android.content.Intent.ACTION_SEND);
    whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg+context.getResources().getString(R.string.more_app));
    whatsappIntent.setType("text/plain");
    whatsappIntent.setPackage("com.whatsapp");
    whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(whatsappIntent);
      }catch(Exception e){
          Toast.makeText(context.getApplicationContext(), "WhatsApp not Installed", Toast.LENGTH_LONG).show();
        
      }
 }
  
  public static void textMail(Context context,String text){
      final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND); 
      sendIntent.putExtra(Intent.EXTRA_TEXT, text+context.getResources().getString(R.string.more_app));
      sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The message/rfc822 type narrows the chooser to apps that handle mail.
      sendIntent.setType("message/rfc822"); 
      Intent mailer = Intent.createChooser(sendIntent, "Select Email Client");
      mailer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mailer);
      
  }
  
  public static void textShare(Context context,String text){
      Intent i = new Intent(Intent.ACTION_SEND);
      i.setType("text/plain");
      i.putExtra(Intent.EXTRA_TEXT, text+context.getResources().getString(R.string.more_app)); 
      Intent mailer = Intent.createChooser(i, "Share it...");
      mailer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mailer);
 }
  @SuppressWarnings("deprecation")
public static void textCupy(Context context,String text){
      // Below API 11 only android.text.ClipboardManager exists. Newer versions use the
      // android.content one with ClipData.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
          ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
          clipboard.setText(text+context.getResources().getString(R.string.more_app));
      } 
      else {
          android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
          ClipData clip = ClipData.newPlainText("Copied Text", text+context.getResources().getString(R.string.more_app));
          clipboard.setPrimaryClip(clip);
      }
      
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle("Message copied...");
      builder.setMessage("This Message has been copied to clipboard.\nPlease use Long Press to paste it any where you want.\nExample:Go to your facebook wall LongPress to paste this message in your wall and share it.");
      builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
          }
      });
      builder.show();
     
  } 
}
