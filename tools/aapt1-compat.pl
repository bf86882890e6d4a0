#!/usr/bin/perl
# Rewrites an unpacked AAR's res/ in place into what Debian's aapt 1 reads: <id name=x/> as <item type="id">,
# no format= on android: attrs inside declare-styleable, forward @id references in layouts as @+id.
use strict; use warnings; use File::Find;
my $res = shift;
find(sub {
    return unless /\.xml$/;
    local $/; open(my $f, '<', $_) or return; my $t = <$f>; close $f; my $o = $t;
    if ($File::Find::dir =~ m{/values[^/]*$}) {
        $t =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $t =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        $t =~ s{(<declare-styleable.*?</declare-styleable>)}{my $s = $1; $s =~ s{<attr\b[^>]*name="android:[^>]*>}{(my $a = $&) =~ s/\s+format="[^"]*"//; $a}ge; $s}gse;
    } else {
        $t =~ s{"\@id/}{"\@+id/}g;
    }
    if ($t ne $o) { open(my $w, '>', $_) or die; print $w $t; close $w; }
}, $res);
